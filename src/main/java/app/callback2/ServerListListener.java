/*
 * Result callback for server-list work: ping snapshots and a connected room session must be
 * handled, while list updates are optional.
 */
package app.callback2;

import call.model.CallSession;
import call.model.CallSnapshot;
import call.model.StatusInfo;

import java.util.List;

public abstract class ServerListListener implements RtcEventListener {

    public void onListUpdated(String tag, List<StatusInfo> events){

    }

    public abstract void onPingResult(String tag, List<CallSnapshot> list);

    public abstract void onRoomConnected(CallSession sessionInfo);
}
