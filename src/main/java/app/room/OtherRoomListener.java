/*
 * Receives room events for one room id and logs most of them with an isOtherRoom flag. It forwards
 * each event to a target RoomEventAdapter by posting a Runnable to an Android Handler, so the
 * target runs on that handler's thread. The constructor sets only the room id and handler; the
 * caller assigns the public targetListener afterwards. Until both handler and targetListener are
 * non-null, post drops events silently. Each posted Runnable reads targetListener again when it
 * runs, so detach stops new events and also already-queued ones from reaching the target.
 */
package app.room;

import android.os.Handler;

import app.rtc.listener.RoomEventAdapter;
import app.util3.RtcLogger;

import cn.rongcloud.rtc.base.RCRTCLiveRole;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import io.rong.imlib.model.Message;

import java.util.List;

import rtc.engine.api.RemoteUser;
import rtc.engine.api.RoomSnapshot;

import app.user.Stream;

public class OtherRoomListener extends RoomEventAdapter {
    public final String tag = OtherRoomListener.class.getSimpleName();
    public String roomId;
    public Handler handler;
    /**
     * Public and not set by the constructor. It must be assigned before any event is forwarded,
     * because post checks it and each Runnable reads it again at run time.
     */
    public RoomEventAdapter targetListener;

    public OtherRoomListener(String roomId, Handler mHandle) {
        this.handler = mHandle;
        this.roomId = roomId;
    }

    /**
     * Drops r when either field is null. Nothing is queued for later, so events that arrive before
     * targetListener is assigned, or after detach, are lost.
     */
    public final void post(Runnable r) {
        if (handler != null && targetListener != null) {
            handler.post(r);
        }
    }

    @Override
    public void onSwitchRole(final String userId, final RCRTCLiveRole role) {
        // The superclass handler runs before logging and forwarding. onRoomEvent and
        // onReceiveMessage do the same; the other overrides here do not call super.
        super.onSwitchRole(userId, role);
        // Logging runs on the calling thread even when post later drops the event. role must be
        // non-null because role.name() is called here.
        RtcLogger.logLocalSend(RtcLogger.Tag.SWITCH_ROLE, "isOtherRoom|roomId|userId|role", true, roomId, userId, role.name());
        post(new Runnable() {
            @Override
            public void run() {
                // The listener is fetched when the Runnable runs, not when it is posted, so a
                // detach between post and run turns this into a no-op.
                RoomEventAdapter listener = getTargetListener(OtherRoomListener.this);
                if (listener != null) {
                    listener.onSwitchRole(userId, role);
                }
            }
        });
    }

    @Override
    public void onRemoteUserMuteAudio(final RoomSnapshot room, final RemoteUser user, final Stream resource, final boolean disabled) {
        // user must be non-null because getUserId is called before posting. The media type is
        // logged as audio, which separates this entry from the video mute path that uses the same
        // tag.
        RtcLogger.logLocalSend(RtcLogger.Tag.ONREMOTEUSERMODIFYRESOURCE,"isOtherRoom|roomId|userId|mediaType|isMute",true,roomId,user.getUserId(),RCRTCMediaType.AUDIO.getDescription(),disabled);
        post(new Runnable() {
            @Override
            public void run() {
                RoomEventAdapter listener = getTargetListener(OtherRoomListener.this);
                if (listener != null) {
                    listener.onRemoteUserMuteAudio(room, user, resource, disabled);
                }
            }
        });
    }

    @Override
    public void onRemoteUserMuteVideo(final RoomSnapshot room, final RemoteUser user, final Stream track, final boolean disabled) {
        // Same flow as the audio mute path, with the media type logged as video and the track
        // forwarded under the same disabled flag.
        RtcLogger.logLocalSend(RtcLogger.Tag.ONREMOTEUSERMODIFYRESOURCE,"isOtherRoom|roomId|userId|mediaType|isMute",true,roomId,user.getUserId(),RCRTCMediaType.VIDEO.getDescription(),disabled );
        post(new Runnable() {
            @Override
            public void run() {
                RoomEventAdapter listener = getTargetListener(OtherRoomListener.this);
                if (listener != null) {
                    listener.onRemoteUserMuteVideo(room, user, track, disabled);
                }
            }
        });
    }

    @Override
    public void onUserJoined(final RoomSnapshot room, final RemoteUser user) {
        // Join, leave and offline events each log under their own tag with room id and user id,
        // then forward the same room and user objects.
        RtcLogger.logLocalSend(RtcLogger.Tag.ONREMOTEUSERJOINED,"isOtherRoom|roomId|userId",true,roomId,user.getUserId());
        post(new Runnable() {
            @Override
            public void run() {
                RoomEventAdapter listener = getTargetListener(OtherRoomListener.this);
                if (listener != null) {
                    listener.onUserJoined(room, user);
                }
            }
        });
    }

    @Override
    public void onUserLeft(final RoomSnapshot room, final RemoteUser user) {
        RtcLogger.logLocalSend(RtcLogger.Tag.ONREMOTEUSERLEFT,"isOtherRoom|roomId|userId",true,roomId,user.getUserId());
        post(new Runnable() {
            @Override
            public void run() {
                RoomEventAdapter listener = getTargetListener(OtherRoomListener.this);
                if (listener != null) {
                    listener.onUserLeft(room, user);
                }
            }
        });
    }

    @Override
    public void onUserOffline(final RoomSnapshot room, final RemoteUser user) {
        RtcLogger.logLocalSend(RtcLogger.Tag.ONREMOTEUSEROFFLINE,"isOtherRoom|roomId|userId",true,roomId,user.getUserId());
        post(new Runnable() {
            @Override
            public void run() {
                RoomEventAdapter listener = getTargetListener(OtherRoomListener.this);
                if (listener != null) {
                    listener.onUserOffline(room, user);
                }
            }
        });
    }

    @Override
    public void onRemoteUserPublishResource(final RoomSnapshot room, final RemoteUser user, final List<Stream> users) {
        // The stream list is turned into text for the log. The target later receives the same list
        // reference; no copy is made here.
        RtcLogger.logLocalSendFormatted(RtcLogger.Tag.ONREMOTEUSERPUBLISHRESOURCE,"isOtherRoom|roomId|userId|resource", true,roomId,user.getUserId(),RtcLogger.resourceListToString(users));
        post(new Runnable() {
            @Override
            public void run() {
                RoomEventAdapter listener = getTargetListener(OtherRoomListener.this);
                if (listener != null) {
                    listener.onRemoteUserPublishResource( room, user, users);
                }
            }
        });
    }

    @Override
    public void onRemoteUserUnpublishResource(final RoomSnapshot room, final RemoteUser user, final List<Stream> users) {
        // Mirrors the publish path but logs through logLocalSendAlt and forwards to
        // onRemoteUserUnpublishResource.
        RtcLogger.logLocalSendAlt(RtcLogger.Tag.ONREMOTEUSERUNPUBLISHRESOURCE,"isOtherRoom|roomId|userId|resource", true,roomId,user.getUserId(),RtcLogger.resourceListToString(users));
        post(new Runnable() {
            @Override
            public void run() {
                RoomEventAdapter listener = getTargetListener(OtherRoomListener.this);
                if (listener != null) {
                    listener.onRemoteUserUnpublishResource( room, user, users);
                }
            }
        });
    }

    @Override
    public void onRoomEvent(final RoomSnapshot room, final String type, final String message) {
        super.onRoomEvent(room, type, message);
        post(new Runnable() {
            @Override
            public void run() {
                RoomEventAdapter listener = getTargetListener(OtherRoomListener.this);
                if (listener != null) {
                    listener.onRoomEvent(room, type, message);
                }
            }
        });
    }

    @Override
    public void onReceiveSEI(final RoomSnapshot room, final String remoteId, final String msg) {
        new StringBuilder().append("- onReceiveSEI: userId:").append(remoteId).append(", sei:").append(msg).append(",roomId : ").append(room.getRoomId());

        // No log call is made for SEI; the event only goes to the target. room must be non-null
        // because getRoomId is called before posting.
        post(new Runnable() {
            @Override
            public void run() {
                RoomEventAdapter listener = getTargetListener(OtherRoomListener.this);
                if (listener != null) {
                    listener.onReceiveSEI(room, remoteId, msg);
                }
            }
        });
    }

    @Override
    public void onReceiveMessage(final RoomSnapshot room, final Message message) {
        super.onReceiveMessage(room, message);
        post(new Runnable() {
            @Override
            public void run() {
                RoomEventAdapter listener = getTargetListener(OtherRoomListener.this);
                if (listener != null) {
                    listener.onReceiveMessage(room, message);
                }
            }
        });
    }

    /**
     * Nulls both fields. Afterwards post drops new events, and Runnables already queued find no
     * target. Events flow again only if both public fields are assigned again.
     */
    public void detach() {
        handler = null;
        targetListener = null;
    }

    /**
     * Static accessor used by every posted Runnable. It reads the field at call time and throws
     * NullPointerException if passed null.
     */
    public static RoomEventAdapter getTargetListener(OtherRoomListener otherRoomListener) {
        return otherRoomListener.targetListener;
    }
}
