/*
 * Holds subtitle cues with their start and end times and answers time queries for a CueTrack. The
 * constructor copies the cues and records each start and end time as a pair. It also keeps a
 * sorted copy of those times for the event-time methods. getCues scans every cue for those active
 * at a time. It passes positioned cues through and gives unpositioned ones stacked negative line
 * numbers by start time.
 */
package subtitle.timed;

import text.CueTrack;
import text.TextCue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import util.Checks;
import util.TimeFormatUtils;

public final class CueTimeline implements CueTrack {
    public final List<TimedCue> cues;
    public final long[] sortedTimes;
    /**
     * timeRanges[2k] and timeRanges[2k+1] hold cue k's start and end, in list order. For example,
     * cues (0,5) and (2,3) give [0,5,2,3] and sortedTimes [0,2,3,5].
     */
    public final long[] timeRanges;

    public CueTimeline(List<TimedCue> list) {
        // Copies the list, so later changes to the caller's list leave this timeline unchanged.
        this.cues = Collections.unmodifiableList(new ArrayList(list));
        this.timeRanges = new long[(list.size() * 2)];
        for (int index = 0; index < list.size(); index++) {
            TimedCue cueInfo = list.get(index);
            int i = index * 2;
            this.timeRanges[i] = cueInfo.startTime;
            this.timeRanges[i + 1] = cueInfo.endTime;
        }
        long[] ranges = this.timeRanges;
        this.sortedTimes = Arrays.copyOf(ranges, ranges.length);
        // Duplicate times are kept, so cues sharing a boundary each add one to getEventTimeCount.
        Arrays.sort(this.sortedTimes);
    }

    /**
     * Orders cues by start time only, so cues with equal starts compare as equal.
     */
    public static int compareByStart(TimedCue first, TimedCue second) {
        return Long.compare(first.startTime, second.startTime);
    }

    @Override // text.CueTrack
    public int getEventTimeCount() {
        return this.sortedTimes.length;
    }

    @Override // text.CueTrack
    public int getNextEventTimeIndex(long j) {
        int index = TimeFormatUtils.binarySearchCeil(this.sortedTimes, j, false, false);
        // An index at the end of the array means no event time follows, and it is reported as -1.
        return index < this.sortedTimes.length ? index : -1;
    }

    @Override // text.CueTrack
    public long getEventTime(int i) {
        // Valid indexes run from 0 to sortedTimes.length - 1.
        Checks.checkArgument(i >= 0);
        Checks.checkArgument(i < this.sortedTimes.length);
        return this.sortedTimes[i];
    }

    @Override // text.CueTrack
    public List<TextCue> getCues(long j) {
        ArrayList result = new ArrayList();
        ArrayList<TimedCue> unpositioned = new ArrayList();
        for (int i = 0; i < this.cues.size(); i++) {
            long[] ranges = this.timeRanges;
            int rangeIndex = i * 2;
            // Start is inclusive and end is exclusive: cue (0,5) is active at 0 and at 4, but not
            // at 5.
            if (ranges[rangeIndex] <= j && j < ranges[rangeIndex + 1]) {
                TimedCue cueInfo = this.cues.get(i);
                TextCue cue = cueInfo.cue;
                // -Float.MAX_VALUE marks a cue whose line is not set
                if (cue.line == -Float.MAX_VALUE) {
                    unpositioned.add(cueInfo);
                } else {
                    result.add(cue);
                }
            }
        }
        // Cues without a line are stacked by start time
        Collections.sort(unpositioned, (first, second) -> compareByStart(first, second));
        for (int index = 0; index < unpositioned.size(); index++) {
            // Positioned cues come first in the result. Unpositioned ones follow in start order
            // with lines -1, -2 and so on. For example, starts 4, 1 and 2 get lines -3, -1 and -2.
            result.add(((TimedCue) unpositioned.get(index)).cue.buildUpon().setLine(-1 - index, 1).build());
        }
        return result;
    }
}
