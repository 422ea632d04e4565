/*
 * Models sort ranks 0 to 10, each either flagged or unflagged. LEVELS holds them in rank order,
 * with rank 10 present twice: unflagged, then flagged. isBefore orders two levels, and next moves
 * an unflagged level to the following array entry.
 */
package app.rong.policy;

public class SortLevel {
    public static final SortLevel LEVEL_0 = new SortLevel(0, false);
    public static final SortLevel LEVEL_1_FLAGGED = new SortLevel(1, true);
    public static final SortLevel LEVEL_2 = new SortLevel(2, false);
    public static final SortLevel LEVEL_3_FLAGGED = new SortLevel(3, true);
    public static final SortLevel LEVEL_4 = new SortLevel(4, false);
    public static final SortLevel LEVEL_5_FLAGGED = new SortLevel(5, true);
    public static final SortLevel LEVEL_6 = new SortLevel(6, false);
    public static final SortLevel LEVEL_7_FLAGGED = new SortLevel(7, true);
    public static final SortLevel LEVEL_8 = new SortLevel(8, false);
    public static final SortLevel LEVEL_9_FLAGGED = new SortLevel(9, true);
    public static final SortLevel LEVEL_10 = new SortLevel(10, false);
    public static final SortLevel LEVEL_10_FLAGGED = new SortLevel(10, true);

    public static final SortLevel[] LEVELS = new SortLevel[]{LEVEL_0, LEVEL_1_FLAGGED, LEVEL_2, LEVEL_3_FLAGGED,
            LEVEL_4, LEVEL_5_FLAGGED, LEVEL_6, LEVEL_7_FLAGGED, LEVEL_8, LEVEL_9_FLAGGED, LEVEL_10, LEVEL_10_FLAGGED};

    public final int rank;
    public final boolean flagged;

    public SortLevel(int level, boolean flagged) {
        this.rank = level;
        this.flagged = flagged;
    }

    /**
     * True when this rank is lower, or the ranks are equal and this level is unflagged or is
     * LEVEL_9_FLAGGED. Example: LEVEL_2 is before LEVEL_2, LEVEL_3_FLAGGED is not before itself,
     * and LEVEL_10 is before LEVEL_10_FLAGGED.
     */
    public boolean isBefore(SortLevel otherSortLevel) {
        return (rank < otherSortLevel.rank ||
                ((!this.flagged || LEVEL_9_FLAGGED == this) && rank == otherSortLevel.rank));
    }

    /**
     * An unflagged rank r sits at index r, so LEVELS[rank + 1] is the next entry. For example,
     * LEVEL_4 gives LEVEL_5_FLAGGED and LEVEL_10 gives LEVEL_10_FLAGGED; flagged levels return
     * themselves.
     */
    public SortLevel next() {
        if (!this.flagged)
            return LEVELS[rank + 1];
        return this;
    }
}
