/*
 * Receiver for session events, with all six methods abstract so a subclass must implement each
 * one. Stream add and stream remove arrive as a signal type plus an untyped map, and the others
 * arrive as typed models.
 */
package app.callback2;

import call.model.CallInfo;
import call.model.CallSession;
import call.model.CallSessionStatus;
import call.model.CallSignalType;
import call.model.CallSnapshot;

import java.util.Map;

public abstract class SessionHandler {

    public abstract void onStreamAdded(CallSignalType msg , Map<String,Object> data);

    public abstract void onStreamRemoved(CallSignalType msg ,Map<String,Object> data);

    public abstract void  onRoomLeft(CallSession user);

    public abstract void onStatsUpdated(CallInfo info);

    public abstract void onTrackChanged(String userId , CallSessionStatus status,CallSnapshot snapshot);

    public abstract void onRoomDisconnected(CallSession info);
}
