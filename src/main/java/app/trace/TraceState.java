/*
 * An immutable state made of at most 32 entries, exposed through a read-only list. fromList checks
 * the size and wraps the list. A Builder starts from a parent state, and builder() uses the shared
 * EMPTY state as that parent. Equality compares the entry lists.
 */
package app.trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.internal.Preconditions;

public abstract class TraceState {
    public static final class Builder {
        public static final TraceState EMPTY = TraceState.of(Collections.emptyList());
        public ArrayList<Object> entries;
        public final TraceState parent;

        public static TraceState empty() {
            return EMPTY;
        }

        /**
         * While entries is null it returns the parent instance itself rather than a copy;
         * otherwise it builds a new state over entries.
         */
        public TraceState build() {
            ArrayList<Object> arrayList = this.entries;
            return arrayList == null ? this.parent : TraceState.of(arrayList);
        }

        public Builder(TraceState parent) {
            Preconditions.checkNotNull(parent, "parent");
            this.parent = parent;
            this.entries = null;
        }
    }

    /**
     * Accepts a raw List and passes it on unchecked.
     */
    public static TraceState of(List list) {
        return fromList(list);
    }

    public static Builder builder() {
        return new Builder(Builder.empty());
    }

    public static TraceState fromList(List<Object> list) {
        // Lists with more than 32 entries are rejected. unmodifiableList is a view, not a copy, so
        // later changes to the caller's list show through.
        Preconditions.checkArgument(list.size() <= 32, "Invalid size");
        return new ListTraceState(Collections.unmodifiableList(list));
    }

    public abstract List<Object> getEntries();

    /** The one implementation: a value over its read-only entry list. */
    static final class ListTraceState extends TraceState {
        private final List<Object> entries;

        ListTraceState(List<Object> entries) {
            if (entries == null) {
                throw new NullPointerException("Null entries");
            }
            this.entries = entries;
        }

        @Override
        public List<Object> getEntries() {
            return entries;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Matches any TraceState subclass whose getEntries list is equal to this one.
            return o instanceof TraceState && entries.equals(((TraceState) o).getEntries());
        }

        @Override
        public int hashCode() {
            return entries.hashCode() ^ 1000003;
        }

        @Override
        public String toString() {
            return "TraceState{entries=" + entries + "}";
        }
    }
}
