/*
 * Holds the ping results for one media server plus a selected index into them. The getters return
 * the selected entry's address, source or cost. Out of range, they fall back to an empty string,
 * or to the last entry for the cost. The list is copy-on-write, so each iteration over it sees a
 * snapshot taken when it started.
 */
package app.rtc.detector;

import java.util.concurrent.CopyOnWriteArrayList;

public class DetectorList {
    public String mediaServer = "";
    public CopyOnWriteArrayList<PingResult> pingResultList;
    public int index = 0;

    public DetectorList(String mediaServer) {
        this.pingResultList = new CopyOnWriteArrayList();
        this.mediaServer = mediaServer;
    }

    public float getSelectedPing() {
        if (!this.hasSelection()) {
            // With no valid selection the cost comes from the last entry, so the list must be
            // non-empty here; for an empty list, size() - 1 is -1 and get throws.
            PingResult pingResult = this.pingResultList.get(this.pingResultList.size() - 1);
            return pingResult.getCostTime();
        } else {
            return this.pingResultList.get(this.index).getCostTime();
        }
    }

    public String getSelectedDetectorServer() {
        return this.index >= 0 && this.index < this.pingResultList.size() ? this.pingResultList.get(this.index).getAddress() : "";
    }

    public int getIndex() {
        return this.index;
    }

    public String getMediaServer() {
        return this.mediaServer;
    }

    public CopyOnWriteArrayList<PingResult> getPingResultList() {
        return this.pingResultList;
    }

    public boolean hasSelection() {
        // Only the upper bound is tested here, while the two server getters below test both bounds
        // before indexing.
        return this.index < this.pingResultList.size();
    }

    public String getSelectedMediaServer() {
        return this.index >= 0 && this.index < this.pingResultList.size() ? this.pingResultList.get(this.index).getSource() : "";
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelectedTimeout() {
        // A negative selected cost counts as a timeout, for example -1; with no selection the
        // result is always false.
        return this.hasSelection() && this.getSelectedPing() < 0.0F;
    }

    @Override
    public String toString() {
        return "DetectorList{mediaServer='" + this.mediaServer + '\'' + ", index=" + this.index + ", pingResultList=" + this.pingResultList + '}';
    }
}
