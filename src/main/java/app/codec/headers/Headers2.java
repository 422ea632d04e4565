/*
 * Defines an abstract header collection keyed by String names. Subclasses supply the storage
 * primitives: add, get, getAll, remove, clear, size and the two iterators. The concrete methods
 * here are built on those primitives. The CharSequence overloads call toString on the name and
 * forward to the matching String primitive. Value lookups go through getAllValues into
 * valuesIterator, which feeds both whole-value matching in hasValue and comma-list matching in
 * containsValueInAll. Bulk copies (addAll, setAll, copy) walk the source's entry iterator and call
 * add once per entry.
 */
package app.codec.headers;

import codec.HeadersUtil;

import io.grpc.netty.shaded.io.netty.util.internal.ObjectUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import text.AsciiString;

public abstract class Headers2 implements Iterable<Map.Entry<String, String>> {
    public abstract Headers2 add(String name, Object value);

    public abstract Headers2 clear();

    public abstract boolean containsKey(String name);

    public abstract String get(String name);

    public abstract List<String> getAll(String name);

    public abstract boolean isEmpty();

    @Override
    @Deprecated
    public abstract Iterator<Map.Entry<String, String>> iterator();

    public abstract Iterator<Map.Entry<CharSequence, CharSequence>> namesIterator();

    public abstract Headers2 remove(String name);

    public abstract Headers2 setIterable(String name, Iterable<?> values);

    public abstract Headers2 setObjectValue(String name, Object value);

    public abstract int size();

    /**
     * Shared empty instance, assigned once in the static initializer below from
     * EmptyHeaders.instance().
     */
    @Deprecated
    public static final Headers2 EMPTY;

    /**
     * Widens the element type only; the iterator is the same one valuesIterator builds from
     * getAllValues.
     */
    public Iterator<? extends CharSequence> valuesIteratorCs(CharSequence name) {
        return this.valuesIterator(name);
    }

    public Headers2 addObject(CharSequence name, Object value) {
        return this.add(name.toString(), value);
    }

    /**
     * Appends each entry of headers by calling add once per entry, without clearing first; setAll
     * is the replacing variant. A null argument fails in checkNotNull under the name "headers".
     */
    public Headers2 addAll(Headers2 headers) {
        ObjectUtil.checkNotNull(headers, "headers");
        for (Map.Entry<String, String> header : headers) {
            this.add(header.getKey(), header.getValue());
        }
        return this;
    }

    public boolean contains(CharSequence name) {
        return this.containsKey(name.toString());
    }

    public boolean containsValue(CharSequence name, CharSequence value, boolean ignoreCase) {
        return this.hasValue(name.toString(), value.toString(), ignoreCase);
    }

    /**
     * Compares each stored value for name as a whole string and returns on the first match. A
     * stored "a, b" does not match "b" here; containsValueInAll does the comma-split match.
     */
    public boolean hasValue(String name, String value, boolean ignoreCase) {
        Iterator<String> itr = this.valuesIterator(name);
        if (ignoreCase) {
            while (itr.hasNext()) {
                if (!itr.next().equalsIgnoreCase(value)) continue;
                return true;
            }
        } else {
            while (itr.hasNext()) {
                if (!itr.next().equals(value)) continue;
                return true;
            }
        }
        return false;
    }

    /**
     * True if any single value stored for name, read as a comma-separated list, has a trimmed
     * element equal to value. For example, a stored "gzip, br" matches "br".
     */
    public boolean containsValueInAll(CharSequence name, CharSequence value, boolean ignoreCase) {
        Iterator<? extends CharSequence> itr = this.valuesIteratorCs(name);
        while (itr.hasNext()) {
            if (!Headers2.containsCommaSeparated(itr.next(), value, ignoreCase)) continue;
            return true;
        }
        return false;
    }

    /**
     * Fills a new DefaultHeaders through setAll, so the copy holds entries re-added one by one
     * from this object's iterator.
     */
    public Headers2 copy() {
        return new DefaultHeaders().setAll(this);
    }

    public String getValue(CharSequence name) {
        return this.get(name.toString());
    }

    public List<String> getAllValues(CharSequence name) {
        return this.getAll(name.toString());
    }

    public Headers2 removeKey(CharSequence name) {
        return this.remove(name.toString());
    }

    /**
     * Formats through HeadersUtil, using the runtime class, the names iterator and size.
     */
    @Override
    public String toString() {
        return HeadersUtil.toString(this.getClass(), this.namesIterator(), this.size());
    }

    public Headers2 setValues(CharSequence name, Iterable<?> values) {
        return this.setIterable(name.toString(), values);
    }

    public Headers2 setObject(CharSequence name, Object value) {
        return this.setObjectValue(name.toString(), value);
    }

    /**
     * Replaces all content: this object is cleared first, then each entry of headers is added.
     * Because clear runs before the source is read, passing this object itself leaves it empty.
     */
    public Headers2 setAll(Headers2 headers) {
        ObjectUtil.checkNotNull(headers, "headers");
        this.clear();
        if (headers.isEmpty()) {
            return this;
        }
        for (Map.Entry<String, String> header : headers) {
            this.add(header.getKey(), header.getValue());
        }
        return this;
    }

    static {
        EMPTY = EmptyHeaders.instance();
    }
    /**
     * Shared value path: getAllValues resolves to getAll(name.toString()), and both hasValue and
     * containsValueInAll iterate the list it returns.
     */
    public Iterator<String> valuesIterator(CharSequence name) {
        return this.getAllValues(name).iterator();
    }

    /**
     * Tests whether value, split on commas, has an element that equals expectedValue after
     * trimming; the two branches differ only in case sensitivity. Trace for "gzip, br" against
     * "br": the first comma is at 4 and "gzip" fails. The next search from 5 finds no comma, so
     * the tail " br" trims to "br" and matches.
     */
    public static boolean containsCommaSeparated(CharSequence value, CharSequence expectedValue, boolean ignoreCase) {
        if (ignoreCase) {
            int i = AsciiString.indexOf(value, ',', 0);
            // No comma at all: the whole trimmed value is the only candidate.
            if (i == -1) {
                if (AsciiString.contentEqualsIgnoreCase(AsciiString.trim(value), expectedValue)) {
                    return true;
                }
                return false;
            }
            int start = 0;
            while (!AsciiString.contentEqualsIgnoreCase(AsciiString.trim(value.subSequence(start, i)), expectedValue)) {
                // Once no comma is left, only the text after the last comma remains to test. The
                // start < length guard rejects an empty tail, so for "a," the check ends false
                // after "a" fails.
                if ((i = AsciiString.indexOf(value, ',', start = i + 1)) != -1) continue;
                boolean bl = start < value.length() && AsciiString.contentEqualsIgnoreCase(AsciiString.trim(value.subSequence(start, value.length())), expectedValue);
                return bl;
            }
            return true;
        }
        // Case-sensitive twin of the branch above, using contentEquals.
        int i = AsciiString.indexOf(value, ',', 0);
        if (i == -1) {
            if (AsciiString.contentEquals(AsciiString.trim(value), expectedValue)) {
                return true;
            }
            return false;
        }
        int start = 0;
        while (!AsciiString.contentEquals(AsciiString.trim(value.subSequence(start, i)), expectedValue)) {
            if ((i = AsciiString.indexOf(value, ',', start = i + 1)) != -1) continue;
            boolean bl = start < value.length() && AsciiString.contentEquals(AsciiString.trim(value.subSequence(start, value.length())), expectedValue);
            return bl;
        }
        return true;
    }
}
