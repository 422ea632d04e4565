/*
 * Result callback for media-server queries: ping snapshots and completion must be handled, while
 * list updates default to doing nothing.
 */
package app.callback2;

import call.model.CallSnapshot;
import call.model.StatusInfo;

import java.util.List;

public abstract class MediaServerListener implements RtcEventListener {
    public void onListUpdated(String tag, List<StatusInfo> events){
    }

    public abstract void onPingResult(String tag,List<CallSnapshot> data);

    public abstract void onCompleted();
}
