/*
 * Keeps a shared set of BroadcastInfo objects, reached through getInstance. getInstance returns
 * the instance stored in the nested Holder class, which is created when Holder is first used.
 * Callers add, remove, count or clear entries.
 */
package app.broadcast3;

import com.qualatec.im.broadcast.bean.BroadcastInfo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BroadcastManager {
    /**
     * A copy-on-write set lets callers iterate while others add or remove entries. Adding an entry
     * equal to one already held changes nothing.
     */
    public CopyOnWriteArraySet<BroadcastInfo> broadcasts = new CopyOnWriteArraySet<>();
    public BroadcastManager() {

    }

    public static BroadcastManager getInstance() {
        return BroadcastManager.Holder.instance;
    }

    public void addBroadcast(BroadcastInfo broadcastInfo) {
        broadcasts.add(broadcastInfo);
    }

    public void clearBroadcasts() {
        broadcasts.clear();
    }

    public Set<BroadcastInfo> getBroadcasts() {
        // Returns the live set itself, so changes made through it affect the manager.
        return broadcasts;
    }

    public int getCount() {
        return broadcasts.size();
    }

    public void removeBroadcast(BroadcastInfo broadcast) {
        broadcasts.remove(broadcast);
    }

    public static class Holder {
        public static BroadcastManager instance = new BroadcastManager();
    }
}
